/*
 * Carries a free-form user string on a graph element, empty by default. Its one EditableParameter
 * field, with accessor name CustomUserData, makes equals compare the string and copy transfer it
 * through getCustomUserData and setCustomUserData. The public no-argument constructor is what copy
 * needs to create the new instance.
 */
package com.quatelor.nav.fleet.graph.properties;

public class CustomUserData extends AbstractProperty
{
    private static final long serialVersionUID = -6736092534710640710L;
    @EditableParameter(accessorName = "CustomUserData")
    private String _customUserData;

    public CustomUserData( final String customUserData )
    {
        super();
        _customUserData = customUserData;
    }

    public CustomUserData()
    {
        super();
        _customUserData = "";
    }

    public String getCustomUserData()
    {
        return _customUserData;
    }

    public void setCustomUserData( final String customUserData )
    {
        this._customUserData = customUserData;
        fireChanged();
    }

    public String getValue()
    {
        return _customUserData;
    }

    @Override
    public String toString()
    {
        return "CustomUserData [_customUserData=" + _customUserData + "]";
    }

    @Override
    public String getValueToDisplay()
    {
        return _customUserData;
    }
}
