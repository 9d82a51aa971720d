/*
 * Declares an object-to-object decode step that can fail with DecoderException.
 */
package com.priribex.sd.enroll.app.codec;

import org.apache.commons.codec.DecoderException;

public interface ObjectDecoder {

    Object decode(Object source) throws DecoderException;
}
