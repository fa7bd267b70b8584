// Stand-in for Google Mobile Ads internals (an ad load listener), which no registry here serves.
package Q3;

public interface AdLoadListener {
}
