package com.altenex.dggim;

/**
 * 群标签：添加时随 tagList 发给服务器，服务器返回带 tagId 的标签；删除时按 tagId 删除，
 * 搜索群时按 tagValue 匹配.
 */
public class GroupTag {

    /**
     * 标签id，由服务器在创建时给出.
     */
    private String tagId;

    /**
     * 标签内容.
     */
    private String tagValue;
}
