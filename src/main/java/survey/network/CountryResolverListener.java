/*
 * Marker interface with no methods; CountryResolver stores one as its listener.
 */
package survey.network;

public interface CountryResolverListener {

}
