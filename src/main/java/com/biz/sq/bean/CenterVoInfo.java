package com.biz.sq.bean;

import java.util.List;
import java.util.Map;

/**
 * Table part of an approval detail: the column headers and one map (header key -> value) per row.
 */
public class CenterVoInfo {
    private List<HeadVoInfo> headVo;
    private List<Map<String, String>> maps;

    public List<HeadVoInfo> getHeadVo() {
        return headVo;
    }

    public List<Map<String, String>> getMaps() {
        return maps;
    }
}
