// Stand-in for kSOAP2's HttpTransportSE (org.ksoap2), which no Maven registry here serves. A small
// SOAP 1.1 client over HttpURLConnection.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Posts envelope.bodyOut as a SOAP 1.1 request to the URL and puts the first element of the
 * response body, as a SoapObject, into envelope.bodyIn. A SOAP fault or an HTTP error without a
 * SOAP body is thrown as IOException.
 */
public class HttpTransportSE {

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = buildRequest((SoapObject) envelope.bodyOut).getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            byte[] response;
            try {
                response = readAll(in);
            } finally {
                in.close();
            }
            envelope.bodyIn = parseResponse(response, status);
        } finally {
            connection.disconnect();
        }
    }

    private static String buildRequest(SoapObject body) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"")
                .append(" xmlns:v=\"").append(ENV).append("\">")
                .append("<v:Header/><v:Body>");
        writeElement(sb, body, true);
        return sb.append("</v:Body></v:Envelope>").toString();
    }

    private static void writeElement(StringBuilder sb, SoapObject object, boolean top) {
        sb.append('<').append(top ? "n0:" : "").append(object.getName());
        if (top) {
            sb.append(" xmlns:n0=\"").append(escape(object.getNamespace())).append('"');
        }
        sb.append('>');
        for (int i = 0; i < object.getPropertyCount(); i++) {
            String name = object.getPropertyName(i);
            Object value = object.getProperty(i);
            if (value instanceof SoapObject) {
                writeElement(sb, (SoapObject) value, false);
            } else if (value == null) {
                sb.append('<').append(name).append(" i:nil=\"true\"/>");
            } else {
                sb.append('<').append(name).append(" i:type=\"d:string\">")
                        .append(escape(value.toString()))
                        .append("</").append(name).append('>');
            }
        }
        sb.append("</").append(top ? "n0:" : "").append(object.getName()).append('>');
    }

    private static Object parseResponse(byte[] response, int status) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(response));
        } catch (Exception e) {
            throw new IOException("HTTP " + status + ": no SOAP response", e);
        }
        Element body = firstChild(document.getDocumentElement(), "Body");
        Element result = body == null ? null : firstChild(body, null);
        if (result == null) {
            throw new IOException("HTTP " + status + ": empty SOAP body");
        }
        if ("Fault".equals(localName(result)) && ENV.equals(result.getNamespaceURI())) {
            Element reason = firstChild(result, "faultstring");
            throw new IOException(reason != null ? reason.getTextContent() : "SOAP fault");
        }
        return toSoapObject(result);
    }

    /** Elements with child elements become SoapObjects; leaf elements become their text. */
    private static SoapObject toSoapObject(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), localName(element));
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element child = (Element) n;
                Object value = firstChild(child, null) != null ? toSoapObject(child) : child.getTextContent();
                object.addProperty(localName(child), value);
            }
        }
        return object;
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(localName((Element) n)))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String localName(Element element) {
        return element.getLocalName() != null ? element.getLocalName() : element.getTagName();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
