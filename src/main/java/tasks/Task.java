/*
 * Serves as the common base for several subclasses. Metadata decoding, byte appending, scoring and
 * view lookup have default bodies that throw UnsupportedOperationException. The task-result
 * methods stay abstract. decodeMetadata and a(byte[]) are real bodies that validate or adapt their
 * input and then call an overridable member.
 */
package tasks;

import android.view.View;

import androidx.media3.common.Metadata;

import androidx.media3.common.util.Assertions;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import media.MetadataInput;
import media.MetadataReader;

/**
 * base class. It serves several unrelated subclasses; members a subclass does not serve throw
 * UnsupportedOperationException.
 */
public abstract class Task<T> implements MetadataReader, com.google.common.hash.e_2
{

	/**
	 * Decoders.
	 */
	public Metadata decodeBuffer(final MetadataInput inputBuffer,final ByteBuffer outputBuffer) { throw new UnsupportedOperationException(); }
	@Override
	public Metadata decodeMetadata(final MetadataInput inputBuffer)
	{
		ByteBuffer byteBuffer = inputBuffer.data;
		// getClass() fails with NullPointerException on a null data buffer before the checks
		// below.
		byteBuffer.getClass();
		// The buffer must sit at position 0 and be backed by an array starting at offset 0.
		// Otherwise Assertions.checkArgument throws IllegalArgumentException.
		Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
		// A skippable input yields null without calling decodeBuffer.
		return inputBuffer.shouldSkip() ? null : decodeBuffer(inputBuffer,byteBuffer);
	}
	
	public boolean isEmpty() { throw new UnsupportedOperationException(); }
	
	@Override
	public Task a(final byte[] data) {
		// The whole array is passed as one range of data.length bytes; a null array throws
		// NullPointerException here.
		return appendBytesRange(data,data.length);
	}
	
	public Task appendBytesRange(final byte[] data,final int size) { throw new UnsupportedOperationException(); }
	
	public Task appendChar(final char c) { throw new UnsupportedOperationException(); }
	
	public void putFloat(final float value,final T obj) { throw new UnsupportedOperationException(); }
	
	public Task appendObject(final Object obj) { throw new UnsupportedOperationException(); }
	
	public void addSuppressed(final Throwable thrown,final Throwable suppressed) { throw new UnsupportedOperationException(); }
	
	public abstract TaskImpl addOnFailureListener(final Executor executor,final OnFailureListener onFailureListener);
	
	public abstract TaskImpl addOnSuccessListener(final OnSuccessListener onSuccessListener);
	
	public abstract TaskImpl addOnSuccessListener(final Executor executor,final OnSuccessListener onSuccessListener);
	
	public float scoreOf(final T indexables) { throw new UnsupportedOperationException(); }
	
	public abstract Exception getException();
	
	public abstract Object getResult();
	
	public abstract boolean isComplete();
	
	public View getViewAt(final int i) { throw new UnsupportedOperationException(); }
	
	/**
	 * Subclasses decide what counts as success. TaskImpl's dispatchers read this to choose between
	 * failure and success listeners.
	 */
	public abstract boolean isSuccessful();
	
}
