/*
 * Collects address fields from a reverse-geocoding XML reply through SAX callbacks. parseResponse
 * creates a handler, and parse hands it to the inherited parseXML. startElement clears
 * tempContent, characters appends each text chunk, and endElement trims that text and stores it in
 * the field whose element name matches. Names are matched on qName alone, at any depth, so a later
 * element with the same name overwrites an earlier value. The getters read the results once
 * parsing is done.
 */
package com.biz.core.xml;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses the XML response of the Baidu reverse geocoder into address fields.
 */
public class BaiduGeocoderResponseHandler extends BaseHandler {

	/**
	 * Each result field stays null if its element never appears in the reply.
	 */
	private String formatedAddr;

	// 地址所在区域(省份)
	private String formateprovince;
	// 地址所在区域(城市)
	private String formatecity;
	// 地址所在区域(区县)
	private String formatedistract;

	// 语义化地址
	private String sematicDescription;
	
	//状态码
	private String status;

	/**
	 * Text of the element being parsed; transient keeps it out of Java serialization.
	 */
	private transient String tempContent;//当前节点文本内容

	@Override
	public boolean parse(String xml) {
		try {
			// Any exception from parsing is printed and turned into false; fields already set
			// before the failure keep their values.
			parseXML(this, xml);
		} catch (Exception viewExc) {
			viewExc.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public String create(HashMap<String, Object> params, String root) {
		return createXML(params, root);
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Each call appends this chunk, with line breaks removed, to the text of the current
		// element. endElement trims and stores the collected text.
		tempContent = tempContent + new String(ch, start, length).replaceAll("[\r\n]", "");
	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		tempContent = tempContent.trim();
		if (qName.equals("formatted_address")) {
			setFormatedAddr(tempContent);
		}
		if (qName.equals("province")) {
			setFormateprovince(tempContent);
		}
		if (qName.equals("city")) {
			setFormatecity(tempContent);
		}
		if (qName.equals("district")) {
			setFormatedistract(tempContent);
		}
		if (qName.equals("status")) {
			setStatus(tempContent);
		}
		if (qName.equals("sematic_description")) {
			setSematicDescription(tempContent);
		}

	}

	@Override
	public void startDocument() throws SAXException {

	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		tempContent = "";
	}

	/**
	 * Returns null rather than a partly filled handler when parse fails, so callers must
	 * null-check the result.
	 */
	public static BaiduGeocoderResponseHandler parseResponse(String response) {
		BaiduGeocoderResponseHandler handler = new BaiduGeocoderResponseHandler();
		if (!handler.parse(response)) {
			handler = null;
		}
		return handler;

	}

	public String getFormatedAddr() {
		return formatedAddr;
	}

	private void setFormatedAddr(String formatedAddr) {
		this.formatedAddr = formatedAddr;
	}

	public String getFormateprovince() {
		return formateprovince;
	}

	public void setFormateprovince(String formateprovince) {
		this.formateprovince = formateprovince;
	}

	public String getFormatecity() {
		return formatecity;
	}

	public String getSematicDescription() {
		return sematicDescription;
	}
	
	public void setSematicDescription(String sematicDescription) {
		this.sematicDescription = sematicDescription;
	}

	public void setFormatecity(String formatecity) {
		this.formatecity = formatecity;
	}

	public String getFormatedistract() {
		return formatedistract;
	}

	public void setFormatedistract(String formatedistract) {
		this.formatedistract = formatedistract;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	
	
}
