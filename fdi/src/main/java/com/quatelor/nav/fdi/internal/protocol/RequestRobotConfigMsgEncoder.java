/*
 * Encodes a robot configuration request under the REQUEST_CONFIG type with the shared encryption
 * state, writing no body.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferWriter;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;
import com.quatelor.nav.fdi.internal.protocol.msg.RequestRobotConfigMsg;

public class RequestRobotConfigMsgEncoder extends AbstractMsgEncoder<RequestRobotConfigMsg> {

	public RequestRobotConfigMsgEncoder(EncryptionState encryptionState) {
		super(MsgType.REQUEST_CONFIG, encryptionState);
	}

	@Override
	public void encodeImpl(RequestRobotConfigMsg msg, MsgBufferWriter out) {
		return; // has no data
	}

}
