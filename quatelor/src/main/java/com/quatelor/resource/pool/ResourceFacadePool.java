package com.quatelor.resource.pool;

/**
 * Common interface of pools providing both resource objects and facade objects.
 */
public interface ResourceFacadePool extends ResourcePool, FacadePool
{

}
