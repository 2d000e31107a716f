// Stand-in for kSOAP2's SoapSerializationEnvelope (org.ksoap2), which no Maven registry here
// serves.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }
}
