package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferReader;
import com.quatelor.nav.fdi.internal.protocol.msg.DiffieHellmanMsg;

import java.io.ByteArrayOutputStream;

/**
 * Reads the partner's public key as an int length followed by that many bytes, matching
 * DiffieHellmanMsgEncoder.
 */
public class DiffieHellmanMsgDecoder extends AbstractPlainMsgDecoder<DiffieHellmanMsg> {

	@Override
	protected DiffieHellmanMsg decodeImpl(MsgBufferReader in) {
		DiffieHellmanMsg msg = new DiffieHellmanMsg();
		byte[] key = decodeByteArray(in);
		msg.setPublicKey(key);
		return msg;
	}

	private byte[] decodeByteArray(MsgBufferReader in) {
		int arraySize = in.getInt();
		// A negative length is rejected, and the base decoder turns this into a DecoderException.
		// A length of 0 yields an empty key.
		if (arraySize < 0) {
			throw new IllegalArgumentException("Invalid array size: " + arraySize);
		}
		// bytes are read one by one, so a size larger than the received message
		// fails at the end of the buffer instead of allocating the full size up front
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for (int i = 0; i < arraySize; i++) {
			data.write(in.getByte());
		}
		return data.toByteArray();
	}

}
