/*
 * Builds a SOAP 1.1 request with ksoap2, posts it to the given url and returns the string form of
 * the response body. Parameters go in as the properties in0 and, only when param2 is non-null,
 * in1. Transport and SOAP errors propagate as exceptions to the caller.
 */
package com.biz.crm.ui.oa;

import com.biz.core.utils.LogUtil;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebServiceUtils {

    public static String loadWebService(String url, String nameSpace, String method, String param1, String param2) throws Exception {
        SoapObject request = new SoapObject(nameSpace, method);
        request.addProperty("in0", param1);
        if (param2 != null) {
            request.addProperty("in1", param2);
        }

        // 创建SoapSerializationEnvelope 对象，同时指定Soap 的版本号（版本有1.1与1.2）
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = request;

        HttpTransportSE transportSE = new HttpTransportSE(url);
        transportSE.call("", envelope);
        // 获取返回的数据
        Object object = envelope.bodyIn;
        String result = object.toString();
        LogUtil.print(result);
        return result;
    }

}
