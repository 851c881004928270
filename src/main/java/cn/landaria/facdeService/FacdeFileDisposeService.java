/*
 * Declares a service interface that has no methods, so any class may implement it.
 */
package cn.landaria.facdeService;

public interface FacdeFileDisposeService {
}
