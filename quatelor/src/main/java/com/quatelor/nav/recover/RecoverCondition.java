package com.quatelor.nav.recover;

import com.quatelor.parameters.IParameter;

/**
 * conditions that can be satisfied to trigger recover actions
 */
public interface RecoverCondition extends IParameter
{

}
