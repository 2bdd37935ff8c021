/*
 * A command type with no fields of its own, built on AbstractCommand. The public constructor
 * passes its own class to the base, and copy rebuilds an instance from the parameter map returned
 * by getParameters, using the protected constructor.
 */
package com.quatelor.nav.fleet;

import com.quatelor.command.ICommand;
import com.quatelor.nav.command.AbstractCommand;
import com.quatelor.nav.command.BasicCommandContainer;
import com.quatelor.parameters.IParameterMap;

public final class RemoveFromGraphCommand
        extends AbstractCommand<RemoveFromGraphCommand, BasicCommandContainer<RemoveFromGraphCommand>>
        implements ICommand<RemoveFromGraphCommand, BasicCommandContainer<RemoveFromGraphCommand>>
{
    public RemoveFromGraphCommand()
    {
        super(RemoveFromGraphCommand.class);
    }

    protected RemoveFromGraphCommand(IParameterMap params)
    {
        super(params);
    }

    @Override
    public RemoveFromGraphCommand copy()
    {
        return new RemoveFromGraphCommand(this.getParameters());
    }
}
