/*
 * Exercises the accessors that EditableParameterAccess builds for fields marked with
 * EditableParameter. It covers their names, the display names and descriptions looked up in the
 * Messages bundle, value checks, and typed get and set on property instances. A nested property
 * registers its own resource bundle in a static initialiser, which shows that texts from other
 * modules reach the same lookup once their class is initialised. The last test walks every public
 * static String field of Messages and every listed property class, so that no text is missing or
 * falls back to its key.
 */
package com.quatelor.nav.fleet.graph.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.ListResourceBundle;

import org.junit.Test;

import com.quatelor.nav.fleet.graph.properties.EditableParameterAccess.Accessor;
import com.quatelor.nav.fleet.graph.properties.lang.Messages;

public class EditableParameterAccessTest
{
    /** A property of another module: its class initialisation registers the bundle of its texts. */
    public static final class Registering extends AbstractProperty
    {
        /**
         * Needed because AbstractProperty instances are serializable.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Adds the bundle when the class is initialised, so the Level display name resolves
         * through Messages only from then on.
         */
        static
        {
            Messages.addBundle(new ListResourceBundle()
            {
                @Override
                protected Object[][] getContents()
                {
                    // The key is the class simple name, the accessor name and "name", joined by
                    // underscores, which is how the accessor finds the text "Level".
                    return new Object[][] { { "Registering_Level_name", "Level" } };
                }
            });
        }

        /**
         * accessorName sets the accessor's name and so the bundle key; checksRangesNullsAndTypes
         * asserts that this Double parameter refuses null.
         */
        @EditableParameter(accessorName = "Level")
        private Double _level = 0.0;

        public Double getLevel()
        {
            return _level;
        }

        public void setLevel(final Double level)
        {
            _level = level;
        }

        @Override
        public String getValueToDisplay()
        {
            return String.valueOf(_level);
        }
    }

    @Test
    public void accessesEditableParametersWithDisplayNames()
    {
        // EdgeWeight exposes exactly one editable parameter.
        final List<Accessor> accessors = EditableParameterAccess.getAccessors(EdgeWeight.class);
        assertEquals(1, accessors.size());
        final Accessor weight = accessors.get(0);
        assertEquals("Weight", weight.getName());
        assertEquals(Messages.EdgeWeight_Weight_name, weight.getDisplayName());
        // A missing entry would come back as its bare key (see "Nope_name" at the end of
        // bundleHoldsEveryMessage), so this proves the text was really found.
        assertNotEquals("EdgeWeight_Weight_name", weight.getDisplayName());
        assertEquals(Messages.EdgeWeight_Weight_desc, weight.getDescription());
        // The weight check refuses 0.5 and positive infinity and accepts 1.0.
        assertFalse(weight.checkValue(0.5));
        assertTrue(weight.checkValue(1.0));
        assertFalse(weight.checkValue(Double.POSITIVE_INFINITY));
        final EdgeWeight edgeWeight = new EdgeWeight();
        // setValue and getValue go through the accessor to the instance's field, so 4.0 reads back
        // unchanged.
        weight.setValue(edgeWeight, 4.0);
        assertEquals(4.0, weight.getValue(edgeWeight));

        // the display name comes from a bundle registered when the class is initialised
        assertEquals("Level", EditableParameterAccess.getAccessors(Registering.class).get(0).getDisplayName());
    }

    @Test
    public void checksRangesNullsAndTypes()
    {
        // RotationDeg is picked by name because EdgeMaxVelocityAbs has more than one accessor.
        final Accessor rotation = EditableParameterAccess.getAccessors(EdgeMaxVelocityAbs.class).stream()
                .filter(a -> a.getName().equals("RotationDeg")).findFirst().get();
        // 0.0 is refused and 0.1 accepted, while null passes, so this parameter may be left unset.
        assertFalse(rotation.checkValue(0.0));
        assertTrue(rotation.checkValue(0.1));
        assertTrue(rotation.checkValue(null));
        final Accessor weight = EditableParameterAccess.getAccessors(EdgeWeight.class).get(0);
        final Accessor recovered = EditableParameterAccess.getAccessors(EdgePathRecover.class).stream()
                .filter(a -> a.getName().equals("MaxDeltaOrientationDeg")).findFirst().get();
        assertEquals(Messages.EdgePathRecover_MaxDeltaOrientationDeg_name, recovered.getDisplayName());
        // 180.5 is refused for the maximum orientation delta.
        assertFalse(recovered.checkValue(180.5));
        // Unlike RotationDeg, Weight and Registering's Level both refuse null.
        assertFalse(weight.checkValue(null));
        assertFalse(EditableParameterAccess.getAccessors(Registering.class).get(0).checkValue(null));
        // setValue checks the value's type against the field, so a String for a Double raises
        // IllegalArgumentException rather than being stored or converted.
        try
        {
            weight.setValue(new EdgeWeight(), "2.0");
            fail("a String set into a Double parameter");
        }
        catch (final IllegalArgumentException e)
        {
            // expected
        }
        // An accessor is bound to its declaring class, and using it on an unrelated property type
        // raises IllegalArgumentException.
        try
        {
            weight.getValue(new MaxVelocity());
            fail("accessor of EdgeWeight used on MaxVelocity");
        }
        catch (final IllegalArgumentException e)
        {
            // expected
        }
    }

    @Test
    public void bundleHoldsEveryMessage() throws Exception
    {
        // Counts the message fields found, so that adding or removing one shows up in the final
        // count.
        int count = 0;
        for (final Field field : Messages.class.getFields())
        {
            // Only static String fields count as messages; every other field of Messages is
            // skipped.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class)
            {
                final String text = (String) field.get(null);
                // Each text must be loaded: not null, not empty and not the missing-message
                // marker. The field name serves as the failure message.
                assertFalse(field.getName(), text == null || text.startsWith("NLS missing message") || text.isEmpty());
                // The field value and getString with the field name as key must agree.
                assertEquals(text, Messages.getString(field.getName()));
                count++;
            }
        }
        // Pinned at 157, so this number must change whenever a message field is added or removed.
        assertEquals(157, count);
        for (final Class<? extends Property> c : Arrays.asList(CustomUserData.class, EdgeAction.class,
                EdgeBlendingCart.class, EdgeMaxAccelerationAbs.class, EdgeMaxDecelerationAbs.class,
                EdgeMaxVelocityAbs.class, EdgePathRecover.class, EdgeWeight.class, GraphTransition.class,
                MaxAcceleration.class, MaxDeceleration.class, MaxVelocity.class, NodeAccuracy.class,
                NodeAction.class, NodeLocations.class, NodeMaxAccelerationAbs.class, NodeMaxDecelerationAbs.class,
                NodeMaxVelocityAbs.class, NodeName.class, NodePosition.class, NodeStartPoseRecover.class,
                NodeTransitOrientations.class, WaitingZone.class))
        {
            for (final Accessor a : EditableParameterAccess.getAccessors(c))
            {
                // Same key pattern as in the Registering bundle. A display name or description
                // equal to its key means the text was not found.
                final String key = c.getSimpleName() + "_" + a.getName() + "_";
                assertNotEquals(key + "name", a.getDisplayName());
                assertNotEquals(key + "desc", a.getDescription());
            }
        }
        // The CustomUserData description is checked directly as well.
        assertNotEquals("CustomUserData_CustomUserData_desc", Messages.getString("CustomUserData_CustomUserData_desc"));
        // An unknown key comes back unchanged, without throwing and without null.
        assertEquals("Nope_name", Messages.getString("Nope_name"));
    }
}
