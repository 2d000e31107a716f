// Stand-in for kSOAP2's SoapObject (org.ksoap2), which no Maven registry here serves.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An XML element of a SOAP body: namespace, name and its child elements as ordered name/value
 * properties (a value is a String or a nested SoapObject).
 */
public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<String> propertyNames = new ArrayList<>();
    private final List<Object> propertyValues = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        propertyNames.add(name);
        propertyValues.add(value);
        return this;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public int getPropertyCount() {
        return propertyNames.size();
    }

    public String getPropertyName(int index) {
        return propertyNames.get(index);
    }

    public Object getProperty(int index) {
        return propertyValues.get(index);
    }

    /**
     * name{prop1=value1; prop2=value2}
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < propertyNames.size(); i++) {
            if (i > 0) {
                sb.append("; ");
            }
            sb.append(propertyNames.get(i)).append('=').append(propertyValues.get(i));
        }
        return sb.append('}').toString();
    }
}
