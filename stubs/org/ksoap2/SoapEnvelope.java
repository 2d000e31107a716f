// Stand-in for kSOAP2's SoapEnvelope (org.ksoap2), which no Maven registry here serves. Together
// with SoapObject and HttpTransportSE it is a small SOAP 1.1 client.
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;

    /** Request body: a SoapObject naming the operation and holding its arguments. */
    public Object bodyOut;
    /** Response body after a call: a SoapObject holding the result elements. */
    public Object bodyIn;

    /** Only SOAP 1.1 (VER11) is spoken. */
    public SoapEnvelope(int version) {
    }
}
