// Stand-in for Kotlin coroutine internals (the state of a suspended call, resumed with a result),
// under the name the first commit gives it.
package U7;

public abstract class c_2 {
    // The call to resume with this call's result once it completes.
    public final c_2 completion;

    public c_2(c_2 completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
