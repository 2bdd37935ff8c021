package com.quatelor.resource.provider;

/**
 * The handle of a registered resource.
 */
public interface IResourceRegistrationKey {

}
