/*
 * Wraps the socket factory of a default TLS SSLContext, delegating every creation call to it and
 * then narrowing each resulting SSLSocket's enabled protocols to those in enabledProtocols that
 * the socket supports. All five createSocket overloads go through enableTLSOnSocket, while cipher
 * suite queries pass straight to the inner factory. createDefault builds an instance allowing
 * TLSv1, TLSv1.1 and TLSv1.2.
 */
package com.renlano.ar.android.sdk;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SocketFactory extends SSLSocketFactory
{
	public final List<String> enabledProtocols;
	public final SSLSocketFactory internalSSLSocketFactory;

	public SocketFactory(List<String> enabledProtocols) throws KeyManagementException, NoSuchAlgorithmException
	{
		SSLContext context = SSLContext.getInstance("TLS");
		// Null arguments make JSSE use its default key managers, trust managers and random source.
		context.init(null, null, null);

		internalSSLSocketFactory = context.getSocketFactory();
		this.enabledProtocols = enabledProtocols;
	}

	/**
	 * Creates a SocketFactory with a default set of protocols excluding SSLv2.
	 * @return Newly created SocketFactory using default protocols.
	 */
	public static SocketFactory createDefault()
	{
		List<String> enabledProtocols = new ArrayList<>();
		enabledProtocols.add("TLSv1");
		enabledProtocols.add("TLSv1.1");
		enabledProtocols.add("TLSv1.2");

		try
		{
			return new SocketFactory(enabledProtocols);
		}
		catch (KeyManagementException e)
		{
			// The checked setup exceptions are rethrown unchecked, so callers of createDefault do
			// not need to handle them.
			throw new RuntimeException(e);
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new RuntimeException(e);
		}
	}

	private Socket enableTLSOnSocket(Socket socket)
	{
		// Null or non-SSL sockets are returned unchanged.
		if ((socket != null) && (socket instanceof SSLSocket))
		{
			List<String> sslSocketProtocols = new ArrayList<>();
			SSLSocket sslSocket = ((SSLSocket) socket);

			// Builds the intersection in the socket's supported order; a socket supporting {SSLv3,
			// TLSv1, TLSv1.2} gets {TLSv1, TLSv1.2} with the default list.
			for (String supportedProtocol : sslSocket.getSupportedProtocols())
			{
				if (enabledProtocols.contains(supportedProtocol))
				{
					sslSocketProtocols.add(supportedProtocol);
				}
			}

			String[] enabledProtocolArray = new String[0];
			// When the intersection is empty, the socket keeps its own default protocols rather
			// than being given none.
			if (!sslSocketProtocols.isEmpty())
			{
				sslSocket.setEnabledProtocols(sslSocketProtocols.toArray(enabledProtocolArray));
			}
		}

		return socket;
	}


	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException
	{
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(s, host, port, autoClose));
	}

	@Override
	public String[] getDefaultCipherSuites()
	{
		return internalSSLSocketFactory.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites()
	{
		return internalSSLSocketFactory.getSupportedCipherSuites();
	}


	@Override
	public Socket createSocket(String host, int port) throws IOException
	{
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException
	{
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException
	{
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException
	{
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
	}
}
