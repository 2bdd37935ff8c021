package com.quatelor.nav.robot;

public enum DriveType
{
    
    /**
     * The robot can drive in the Moving direction only.
     */
    DIFFERENTIAL("DIFFERENTIAL"),

    /**
     * The robot can drive in any direction in x, y (holonomic kinematics).
     */
    HOLONOMIC("HOLONOMIC");

    private final String _name;

    private static final DriveType[] _types = DriveType.values();

    private DriveType(String name)
    {
        this._name = name;
    }

    /**
     * Returns the name of this drive type.
     * 
     * @return the name
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Returns the drive type object, which is assigned to the given name.
     * 
     * @param name
     *            - the name of the drive type object.
     * 
     * @return - the drive type object, which is assigned to the given name.
     */
    public static DriveType withName(String name)
    {
        for (DriveType type : _types)
        {
            // The match is exact and case-sensitive, for example "HOLONOMIC" but not "holonomic".
            // A null name matches nothing.
            if (type._name.equals(name))
            {
                return type;
            }
        }

        // An unknown or null name throws instead of returning null.
        throw new IllegalArgumentException("No " + DriveType.class.getSimpleName() + " found with name \"" + name
                + "\"");
    }

}
