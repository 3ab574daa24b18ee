package com.dorsara.libstream;

/**
 * Stream exception
 */
public class StreamException extends Exception {};
