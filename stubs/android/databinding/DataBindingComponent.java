// Stand-in for the data-binding runtime (android.databinding): the component type the generated
// bindings take; this app declares no binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
