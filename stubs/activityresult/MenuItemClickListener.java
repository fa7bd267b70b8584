// Stand-in for androidx activity internals (the callback of an activity result), under the name the
// first commit gives it.
package activityresult;

public interface MenuItemClickListener {
    void onResult(Object result);
}
