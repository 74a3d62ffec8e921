#!/usr/bin/env bash
# Makes the stand-in server's certificate and the hosts file that maps the sites' names to this machine.
# usage: standin-tls.sh OUT_DIR HOST [HOST...]
#   OUT_DIR/server.p12 (chain server <- CA, SAN = all HOSTs), truststore.p12 (the CA only), hosts; password changeit
set -euo pipefail
out=$1; shift
stamp="$*"
[ -f "$out/hosts" ] && [ "$(cat "$out/stamp" 2>/dev/null)" = "$stamp" ] && exit 0
rm -rf "$out"; mkdir -p "$out"
kt=keytool; [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/keytool" ] && kt="$JAVA_HOME/bin/keytool"
pw=changeit
san=$(printf 'dns:%s,' "$@"); san=${san%,}
$kt -genkeypair -alias ca -keyalg RSA -keysize 2048 -dname "CN=Stand-in Test CA" -ext bc:c \
    -validity 3650 -storetype PKCS12 -keystore "$out/ca.p12" -storepass $pw -keypass $pw 2>/dev/null
$kt -exportcert -rfc -alias ca -keystore "$out/ca.p12" -storepass $pw -file "$out/ca.pem"
$kt -importcert -noprompt -alias standin-ca -file "$out/ca.pem" -storetype PKCS12 -keystore "$out/truststore.p12" -storepass $pw
$kt -genkeypair -alias server -keyalg RSA -keysize 2048 -dname "CN=$1" \
    -validity 3650 -storetype PKCS12 -keystore "$out/server.p12" -storepass $pw -keypass $pw 2>/dev/null
$kt -certreq -alias server -keystore "$out/server.p12" -storepass $pw -file "$out/server.csr"
$kt -gencert -rfc -alias ca -keystore "$out/ca.p12" -storepass $pw -infile "$out/server.csr" -outfile "$out/server.pem" \
    -validity 3650 -ext "SAN=$san" -ext KU=digitalSignature,keyEncipherment -ext EKU=serverAuth
$kt -importcert -noprompt -alias ca -file "$out/ca.pem" -keystore "$out/server.p12" -storepass $pw
$kt -importcert -noprompt -alias server -file "$out/server.pem" -keystore "$out/server.p12" -storepass $pw
{ echo "127.0.0.1 localhost"; echo "127.0.0.1 $*"; } > "$out/hosts"
echo "$stamp" > "$out/stamp"
