package com.quatelor.resource.locking;

/**
 * Marks a resource that can be locked for exclusive use.
 */
public interface ILockable {

}
