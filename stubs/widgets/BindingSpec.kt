// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package widgets

abstract class BindingSpec {
    abstract val component: Any?
    abstract val binder: Any?
}
