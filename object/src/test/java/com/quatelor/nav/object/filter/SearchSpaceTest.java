/*
 * Checks that a search space keeps one restriction per restriction type, with a later put
 * replacing an earlier one, and that copy gives restrictions independent of the original.
 */
package com.quatelor.nav.object.filter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SearchSpaceTest
{
    @Test
    public void keepsOneRestrictionPerTypeAndCopiesDeeply()
    {
        final SearchSpace space = new SearchSpace().put(Restriction.rectangle(0, 0, 2, 2))
                                                   .put(Restriction.rectangle(1, 1, 3, 3))
                                                   .put(Restriction.region(RegionRestriction.Region.FRONT));
        // Two rectangles and a region give two entries, because the second rectangle replaced the
        // first.
        assertEquals(2, space.getRestrictions().size());
        final RectangleRestriction rectangle = rectangleOf(space);
        assertEquals(1.0, rectangle.getMinX(), 0);
        assertEquals(3.0, rectangle.getMaxY(), 0);

        final SearchSpace copy = space.copy();
        rectangleOf(copy).setMinX(5);
        assertEquals(1.0, rectangleOf(space).getMinX(), 0);
        assertEquals(2, copy.getRestrictions().size());
    }

    /**
     * Returns the first rectangle restriction found, and fails the test when there is none.
     */
    private static RectangleRestriction rectangleOf(SearchSpace space)
    {
        for (Restriction r : space.getRestrictions())
        {
            if (r instanceof RectangleRestriction)
                return (RectangleRestriction) r;
        }
        throw new AssertionError("no rectangle");
    }
}
