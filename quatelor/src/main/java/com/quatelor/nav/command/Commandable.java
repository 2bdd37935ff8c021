/*
 * Declares what an executor of navigation work offers, in two parallel sets: commands, whose
 * generic bounds tie each command type to its own execution container so execute returns that
 * exact container type, and requests, which return the RequestContainer subtype named by the
 * Request. Each set has plain and async execution, cancellation, listing and state listeners.
 */
package com.quatelor.nav.command;

import com.quatelor.command.ICommand;
import com.quatelor.command.ICommandExecutionContainer;
import com.quatelor.command.ICommandStateListener;

import java.util.Collection;

public interface Commandable {

	<C extends ICommand<C, O>, O extends ICommandExecutionContainer<C, ?, ?>> boolean canExecute(final C command);

	<C extends ICommand<C, O>, O extends ICommandExecutionContainer<C, ?, ?>> O execute(final C command);

	<C extends ICommand<C, O>, O extends ICommandExecutionContainer<C, ?, ?>> O executeAsync(final C command);

	void cancelAll();

	void cancelAllCommands();

	Collection<ICommandExecutionContainer<?, ?, ?>> getAllCommands();

	void addCommandStateListener(final ICommandStateListener listener);

	void removeCommandStateListener(final ICommandStateListener listener);

	<R extends RequestContainer> R execute(final Request<R> request);

	<R extends RequestContainer> R executeAsync(final Request<R> request);

	void cancelAllRequests();

	Collection<RequestContainer> getAllRequests();

	void addRequestStateListener(final RequestStateListener<RequestContainer> listener);

	void removeRequestStateListener(final RequestStateListener<RequestContainer> listener);
}
