package com.quatelor.nav.command;

/**
 * Synchronous or asynchronous requests to the NavigationService.
 *
 */
public interface Request<R extends RequestContainer> {

}
