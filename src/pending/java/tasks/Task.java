package tasks;

import android.view.View;

import androidx.media3.common.Metadata;

import androidx.media3.common.util.Assertions;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import media.MetadataInput;
import media.MetadataReader;

/**
 * base class
 */
public abstract class Task implements MetadataReader, com.google.common.hash.e_2
{

	/**
	 * Decoders.
	 */
	public abstract Metadata decodeBuffer(final MetadataInput inputBuffer,final ByteBuffer outputBuffer);
	@Override
	public Metadata decodeMetadata(final MetadataInput inputBuffer)
	{
		ByteBuffer byteBuffer = inputBuffer.data;
		// getClass() makes a null buffer throw NullPointerException before the condition is
		// evaluated.
		byteBuffer.getClass();
		// The condition passed is that the buffer starts at position 0, is array-backed and has
		// array offset 0.
		Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
		// Inputs flagged to skip return null without decoding.
		return inputBuffer.shouldSkip() ? null : decodeBuffer(inputBuffer,byteBuffer);
	}
	
	public abstract boolean isEmpty();
	
	@Override
	public Task a(final byte[] data) {
		// Delegates with the full length. A null array throws NullPointerException.
		return appendBytesRange(data,data.length);
	}
	
	public abstract Task appendBytesRange(final byte[] data,final int size);
	
	public abstract Task appendChar(final char c);
	
	public abstract void putFloat(final float value,final Object obj);
	
	public abstract Task appendObject(final Object obj);
	
	public abstract void addSuppressed(final Throwable thrown,final Throwable suppressed);
	
	public abstract TaskImpl addOnFailureListener(final Executor executor,final OnFailureListener onFailureListener);
	
	public abstract TaskImpl addOnSuccessListener(final OnSuccessListener onSuccessListener);
	
	public abstract TaskImpl addOnSuccessListener(final Executor executor,final OnSuccessListener onSuccessListener);
	
	public abstract float scoreOf(final Object indexables);
	
	public abstract Exception getException();
	
	public abstract Object getResult();
	
	public abstract boolean isComplete();
	
	public abstract View getViewAt(final int i);
	
	public abstract boolean isSuccessful();
	
}
