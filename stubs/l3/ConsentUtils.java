// Stand-in for User Messaging Platform internals (its thread helpers), which no registry here
// serves. Only imported: the code that used it now calls the consent stand-in.
package l3;

public final class ConsentUtils {
}
