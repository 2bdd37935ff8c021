/*
 * Encodes a DiffieHellmanMsg body as its public key with an int length prefix, under message type
 * DIFFIE_HELLMAN_REQUEST.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferWriter;
import com.quatelor.nav.fdi.internal.protocol.msg.DiffieHellmanMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;

public class DiffieHellmanMsgEncoder extends AbstractMsgEncoder<DiffieHellmanMsg> {

	public DiffieHellmanMsgEncoder(EncryptionState encState) {
		super(MsgType.DIFFIE_HELLMAN_REQUEST, encState);
	}


	@Override
	public void encodeImpl(DiffieHellmanMsg msg, MsgBufferWriter out) {

		encodeByteArray(msg.getPublicKey(), out);

	}

	/**
	 * Count first, then the bytes, matching the decoder's loop; for example, a 3-byte key becomes
	 * the int 3 followed by those 3 bytes. A null key fails at data.length.
	 */
	private void encodeByteArray(byte[] data, MsgBufferWriter out) {
		out.putInt(data.length);
		for (int i = 0; i < data.length; i++) {
			out.putByte(data[i]);
		}

	}
}
