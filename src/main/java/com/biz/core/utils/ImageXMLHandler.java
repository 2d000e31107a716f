package com.biz.core.utils;

import com.biz.core.bean.ImagesUtil;
import com.biz.core.xml.BaseHandler;

import java.util.HashMap;

import org.xml.sax.SAXException;

/**
 * SAX handler for the upload reply. It reads returncode and fills an ImagesUtil from tempId, id
 * and type.
 */
public class ImageXMLHandler extends BaseHandler {
    Integer returncode = 0;
    private ImagesUtil imUtil;

    public boolean parse(String paramString) {
        boolean parserFlag = false;

        try {
            BaseHandler.parseXML(this, paramString);
            parserFlag = true;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return parserFlag;
    }

    public void startDocument()
            throws SAXException {

        super.startDocument();
        // A fresh ImagesUtil for each parsed document.
        imUtil = new ImagesUtil();
    }


    public String create(HashMap<String, Object> paramHashMap,
                         String paramString) {
        return BaseHandler.createXML(paramHashMap, paramString);
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        String str = getElementStr();
        if (qName.equals("returncode")) {
            // Non-numeric text makes parseInt throw, which ends the parse.
            this.returncode = Integer.parseInt(str);
        } else if (qName.equals("tempId")) {
            this.imUtil.setTempId(str);
        } else if (qName.equals("id")) {
            this.imUtil.setPhotoId(str);
        } else if (qName.equals("type")) {
            this.imUtil.setType(str);
        }

        super.endElement(uri, localName, qName);
    }

    /**
     * Returns 0 when parsing fails. returncode is never reset, so a reply without that element
     * returns the previous value.
     */
    public Integer getReturnCode(String xml) {
        if (parse(xml)) {

            return this.returncode;
        }
        return 0;
    }

    public ImagesUtil getImUtil() {
        return imUtil;
    }

    public void setImUtil(ImagesUtil imUtil) {
        this.imUtil = imUtil;
    }
}
