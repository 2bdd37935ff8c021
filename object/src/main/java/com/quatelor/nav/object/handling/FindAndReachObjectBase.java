package com.quatelor.nav.object.handling;

import com.quatelor.nav.command.CommandContainer;
import com.quatelor.nav.geometry.DetectionModel;
import com.quatelor.parameters.IParameterMap;

/**
 * The find and reach base command. It is just a shallow type parametrization of the more general {@link FindAndReach}
 * base command. Its only purpose is to hide the complicated generic type parameters from the sub classes.
 */
abstract class FindAndReachObjectBase<T extends FindAndReach<T, E>, E extends CommandContainer<T, ?>> 
         extends FindAndReach<T, E>
{
    /**
     * Constructor of the find and reach base command with all parameters. It is set as protected so that inheriting
     * classes are the only ones instantiating this.
     * 
     * @param paramType the concrete command type
     * @param detectionModel see {@link DetectionModel}
     */
    protected FindAndReachObjectBase(Class<T> paramType, DetectionModel detectionModel)
    {
        // Passes the concrete command class up to the base command. The class itself is
        // package-private, so only commands in this package can extend it.
        super(paramType, detectionModel);
    }

    /**
     * Constructor from a find and reach base command parameter map, which is needed for e.g. the copy operation
     * 
     * @param params the find and reach base command parameters
     */
    protected FindAndReachObjectBase(IParameterMap params)
    {
        super(params);
    }
}
