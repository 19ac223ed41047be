/*
 * GetRtspUrl: the native side of com.mireren.rtsp.RtspClass. It speaks ONVIF (SOAP over HTTP
 * POST, HTTP Digest auth) to the camera through libcurl.
 */
#include <jni.h>
#include <curl/curl.h>

JNIEXPORT jint JNICALL Java_com_mireren_rtsp_RtspClass_initEnv(JNIEnv *env, jclass cls)
{
	return curl_global_init(CURL_GLOBAL_ALL) == CURLE_OK ? 0 : -1;
}

JNIEXPORT void JNICALL Java_com_mireren_rtsp_RtspClass_exitEnv(JNIEnv *env, jclass cls)
{
	curl_global_cleanup();
}
