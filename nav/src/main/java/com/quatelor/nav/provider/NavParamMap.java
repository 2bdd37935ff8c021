package com.quatelor.nav.provider;

import com.quatelor.nav.provider.util.ObjectMapAccess;

/**
 * NavParamStringMap, the implementation shown here, stores every value in its toString form.
 */
public interface NavParamMap extends ObjectMapAccess<String> {

	String tryGet(String key);

	/**
	 * @return String representation of the parameters
	 */
	String saveToString();

}
