#!/usr/bin/env bash
# Links the app's res and the AARs' res with Debian's aapt into R.java and a resources apk.
# usage: link-res.sh AAR_DIR APP_RES MANIFEST GEN_DIR OUT_APK FRAMEWORK_APK
set -euo pipefail
aars=$1 appres=$2 manifest=$3 gen=$4 out=$5 fw=$6
work=$(dirname "$out")/aar-res
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen"
S=(-S "$appres"); pkgs=()
for d in "$aars"/*/; do
  n=$(basename "$d")
  case "$n" in constraintlayout-*) continue;; esac       # its attrs redefine android:alpha etc. (aapt v1 rejects)
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$work/$n"
    # aapt2-only shorthand <id name="x"/> -> <item name="x" type="id"/>
    grep -rlE '<id name=' "$work/$n" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' || true
    S+=(-S "$work/$n")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${S[@]}" -I "$fw" -J "$gen" --extra-packages "$extra" -F "$out"
