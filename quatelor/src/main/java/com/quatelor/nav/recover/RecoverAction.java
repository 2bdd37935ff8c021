package com.quatelor.nav.recover;

import com.quatelor.parameters.IParameter;

/**
 * Actions that can be taken to recover, rather then pause the vehicle
 */
public interface RecoverAction extends IParameter
{

}
