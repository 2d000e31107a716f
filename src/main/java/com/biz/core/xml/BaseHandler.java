package com.biz.core.xml;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.lang3.StringEscapeUtils;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX 解析基类。getElementStr() 给出当前元素的文本，子类在 endElement 中读取后调用 super.endElement。
 */
public abstract class BaseHandler extends DefaultHandler {

    private StringBuilder elementText = new StringBuilder();

    /**
     * Parses xml into this handler's fields; false when it cannot be parsed.
     */
    public abstract boolean parse(String xml);

    /**
     * Builds an xml document from params under root.
     */
    public abstract String create(HashMap<String, Object> params, String root);

    /**
     * Text of the element being closed, trimmed.
     */
    protected String getElementStr() {
        return elementText.toString().trim();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        elementText.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        elementText.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        elementText.setLength(0);
    }

    public static void parseXML(DefaultHandler handler, String xml) throws Exception {
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
    }

    /**
     * &lt;root&gt;&lt;key&gt;value&lt;/key&gt;...&lt;/root&gt;, values escaped; a null value gives an empty element.
     */
    public static String createXML(HashMap<String, Object> params, String root) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append('<').append(root).append('>');
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb.append('<').append(entry.getKey()).append('>');
            if (entry.getValue() != null) {
                sb.append(StringEscapeUtils.escapeXml10(entry.getValue().toString()));
            }
            sb.append("</").append(entry.getKey()).append('>');
        }
        sb.append("</").append(root).append('>');
        return sb.toString();
    }
}
