/*
 * Decodes a request for the robot configuration; the message has no body, so the reader is left
 * untouched.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferReader;
import com.quatelor.nav.fdi.internal.protocol.msg.RequestRobotConfigMsg;

public class RequestRobotConfigMsgDecoder extends AbstractPlainMsgDecoder<RequestRobotConfigMsg> {

	@Override
	protected RequestRobotConfigMsg decodeImpl(MsgBufferReader in) {
		return new RequestRobotConfigMsg();
	}
}
