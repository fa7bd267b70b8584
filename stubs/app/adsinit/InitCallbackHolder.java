// Stand-in for Google Mobile Ads internals (a caller's wait for initialization), which no registry
// here serves.
package app.adsinit;

public final class InitCallbackHolder {
}
