/*
 * Type codes for three message kinds (platform bulletin, system message and confirmation), held as
 * the strings message_type_01 to message_type_03.
 */
package net.altenex.fitax.ui.fitax.common.constant;

public class MessageType {

    /**
     * 平台公告
     */
    public final static String PLATFORM_BULLETIN = "message_type_01";


    /**
     * 系统消息
     */
    public final static String SYSTEM_MESSAGE = "message_type_02";


    /**
     * 确认信息
     */
    public final static String CONFIRMATION_INFORMATION = "message_type_03";
}
