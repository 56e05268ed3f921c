package com.jaldavik.chaui.bean;

import java.io.Serializable;

/**
 * Content of a message; the subclass matches the message's MsgType.
 */
public class MsgBody implements Serializable {
}
