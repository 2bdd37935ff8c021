package com.quatelor.resource.pool;

/**
 * Filter for facades and resources.
 * 
 * @param <T> type of acceptable facade objects
 */
public interface ResourceFacadeFilter<T> extends ResourceFilter, FacadeFilter<T>
{

}
