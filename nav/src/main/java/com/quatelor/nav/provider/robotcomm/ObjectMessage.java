/*
 * Carries a copied collection of objects, stamped with the local time of day when built and always
 * marked as needing acknowledgement.
 */
package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.provider.NavObject;
import com.quatelor.nav.provider.NavUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class ObjectMessage extends PlatformMessage {

    private static final long serialVersionUID = 12345665075159477L;

    private Collection<NavObject> _objects;

    /**
     * @param objects objects
     */
    public ObjectMessage(Collection<NavObject> objects) {
        super(NavUtil.getTimeOfDay());
        setAcknowledgeRequired(true);
        // defensive copy for immutability
        _objects = new ArrayList<NavObject>(objects);
    }

    /**
     * @return objects
     */
    public Collection<NavObject> getObjects() {
        // Returns the internal copy itself, so changes made through the result alter this message.
        return _objects;
    }

}
