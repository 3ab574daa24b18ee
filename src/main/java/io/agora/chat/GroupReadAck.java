package io.agora.chat;

import io.agora.chat.adapter.EMAGroupReadAck;

/**
 * Group's read-ack message.
 */
public class GroupReadAck extends EMBase<EMAGroupReadAck> {
    /**
     * Public and non-final, so callers can replace it; every getter below reads through whatever
     * object it holds at call time.
     */
    public EMAGroupReadAck emaObject;

    /**
     * @cn 构造函数
     */
    /**
     * @en Construction function
     */
    public GroupReadAck()
    {
        // Starts from an empty native ack, so the getters return whatever defaults EMAGroupReadAck
        // has.
        emaObject = new EMAGroupReadAck();
    }

    /**
     * @param groupReadAck group's read-ack message.
     * @cn 构造函数
     * @param groupReadAck 群已读回执。
     */
    /**
     * @en Construction function
     * @param groupReadAck group's read-ack message.
     */
    public GroupReadAck(EMAGroupReadAck groupReadAck) {
        // Wraps a new EMAGroupReadAck built from the argument, not the passed object itself.
        emaObject = new EMAGroupReadAck(groupReadAck);
    }

    /**
     * @return {@link String} ack-id
     * @cn 获取回执ID。
     */
    /**
     * @en Get the ack-id.
     */
    public String getAckId()
    {
        return emaObject.getAckId();
    }

    /**
     * @return {@link String} content
     * @cn 获取ack内容。
     */
    /**
     * @en Get ack content
     */
    public String getContent()
    {
        return emaObject.getContent();
    }

    /**
     * @return {@link int} count
     * @cn 获取已读回执数量
     */
    /**
     * @en Get the read-ack count.
     */
    public int getCount()
    {
        return emaObject.getCount();
    }

    /**
     * @return {@link String} id.
     * @cn 获取发送方
     */
    /**
     * @en Get the sender
     */
    public String getFrom()
    {
        return emaObject.getFrom();
    }

    /**
     * @return {@link String} id
     * @cn 获取发送消息ID
     */
    /**
     * @en Get the sent message ID.
     */
    public String getMsgId()
    {
        return emaObject.getMsgId();
    }

    /**
     * @return {@link long} timestamp.
     * @cn 获取读取时间戳。
     */
    /**
     * @en Get the read time stamp.
     */
    public long getTimestamp()
    {
        return emaObject.getTimestamp();
    }
}
