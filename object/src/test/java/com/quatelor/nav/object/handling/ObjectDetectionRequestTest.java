/*
 * Checks that a detection request keeps its model and starts with an unrestricted search space. It
 * also checks that the search space setter chains and that it refuses null.
 */
package com.quatelor.nav.object.handling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quatelor.nav.geometry.DetectionModel;
import com.quatelor.nav.object.filter.SearchSpace;

import org.junit.Test;

public class ObjectDetectionRequestTest
{
    @Test
    public void keepsModelAndSearchSpaceAndRefusesNullSpace()
    {
        final ObjectDetectionRequest request = new ObjectDetectionRequest(DetectionModel.of("pallet"));
        assertEquals("pallet", request.getDetectionModel().getName());
        // A request built from a model alone gets a search space without restrictions.
        assertTrue(request.getSearchSpace().getRestrictions().isEmpty());
        final SearchSpace space = new SearchSpace();
        // The setter returns the request itself.
        assertSame(request, request.setSearchSpace(space));
        try
        {
            request.setSearchSpace(null);
            fail("null search space accepted");
        }
        catch (IllegalArgumentException e)
        {
            // The refused null leaves the previously set space in place.
            assertSame(space, request.getSearchSpace());
        }
    }
}
