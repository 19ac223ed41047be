/*
 * GetRtspUrl: the native side of com.mireren.rtsp.RtspClass. It speaks ONVIF (SOAP 1.2 over HTTP
 * POST to http://IP/onvif/device_service and media_service, HTTP Digest auth) through libcurl.
 * It keeps the last probe's address, user and password, and the profile tokens of the last
 * stream list; every later call goes to that camera.
 */
#include <jni.h>
#include <curl/curl.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_PROFILES 8
#define FIELD 256

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char cam_ip[FIELD], cam_user[FIELD], cam_pass[FIELD];
static char tokens[MAX_PROFILES][FIELD];
static int token_count;

struct buf {
	char *data;
	size_t len;
};

static size_t on_data(void *ptr, size_t size, size_t n, void *user)
{
	struct buf *b = user;
	size_t add = size * n;
	char *grown = realloc(b->data, b->len + add + 1);
	if (!grown)
		return 0;
	b->data = grown;
	memcpy(b->data + b->len, ptr, add);
	b->len += add;
	b->data[b->len] = 0;
	return add;
}

/*
 * Posts one SOAP body to the camera's service. Returns curl's code (0 when the exchange took
 * place); *status gets the HTTP status and out the answer, which the caller frees.
 */
static int soap(const char *service, const char *body, struct buf *out, long *status)
{
	static const char *head = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
		"<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\""
		" xmlns:tds=\"http://www.onvif.org/ver10/device/wsdl\""
		" xmlns:trt=\"http://www.onvif.org/ver10/media/wsdl\""
		" xmlns:tt=\"http://www.onvif.org/ver10/schema\"><s:Body>";
	char url[FIELD * 2];
	size_t size = strlen(head) + strlen(body) + 32;
	char *envelope = malloc(size);
	struct curl_slist *headers = curl_slist_append(NULL,
		"Content-Type: application/soap+xml; charset=utf-8");
	CURL *curl = curl_easy_init();
	int rc;

	snprintf(envelope, size, "%s%s</s:Body></s:Envelope>", head, body);
	snprintf(url, sizeof url, "http://%s/onvif/%s", cam_ip, service);
	out->data = calloc(1, 1);
	out->len = 0;
	*status = 0;
	curl_easy_setopt(curl, CURLOPT_URL, url);
	curl_easy_setopt(curl, CURLOPT_POSTFIELDS, envelope);
	curl_easy_setopt(curl, CURLOPT_HTTPHEADER, headers);
	curl_easy_setopt(curl, CURLOPT_HTTPAUTH, (long)CURLAUTH_DIGEST);
	curl_easy_setopt(curl, CURLOPT_USERNAME, cam_user);
	curl_easy_setopt(curl, CURLOPT_PASSWORD, cam_pass);
	curl_easy_setopt(curl, CURLOPT_CONNECTTIMEOUT, 3L);
	curl_easy_setopt(curl, CURLOPT_TIMEOUT, 8L);
	curl_easy_setopt(curl, CURLOPT_NOSIGNAL, 1L);
	curl_easy_setopt(curl, CURLOPT_WRITEFUNCTION, on_data);
	curl_easy_setopt(curl, CURLOPT_WRITEDATA, out);
	rc = curl_easy_perform(curl);
	if (rc == CURLE_OK)
		curl_easy_getinfo(curl, CURLINFO_RESPONSE_CODE, status);
	curl_easy_cleanup(curl);
	curl_slist_free_all(headers);
	free(envelope);
	return rc;
}

/* soap, answering the body only when the camera answered 200, else NULL. */
static char *call(const char *service, const char *body)
{
	struct buf out;
	long status;
	if (soap(service, body, &out, &status) == CURLE_OK && status == 200)
		return out.data;
	free(out.data);
	return NULL;
}

/* The '<' of the first element named name (with any namespace prefix) at or after xml. */
static const char *find_tag(const char *xml, const char *name)
{
	size_t n = strlen(name);
	const char *p = xml;
	while (p && (p = strstr(p, name)) != NULL) {
		const char *q = p;
		char after = p[n];
		while (q > xml && q[-1] != '<' && q[-1] != '>' && q[-1] != ' ' && q[-1] != '/')
			q--;
		if (q > xml && q[-1] == '<' && (q == p || p[-1] == ':')
				&& (after == ' ' || after == '>' || after == '/'))
			return q - 1;
		p += n;
	}
	return NULL;
}

/* Copies the unescaped text of element name (searched from xml, before end if given) to dst. */
static int tag_text(const char *xml, const char *end, const char *name, char *dst, size_t size)
{
	const char *p = xml ? find_tag(xml, name) : NULL;
	size_t i = 0;
	dst[0] = 0;
	if (!p || (end && p >= end) || !(p = strchr(p, '>')) || p[-1] == '/')
		return 0;
	for (p++; *p && *p != '<' && i + 1 < size; p++) {
		static const char *ent[] = { "&amp;", "&", "&lt;", "<", "&gt;", ">", "&quot;", "\"", "&apos;", "'" };
		int k, done = 0;
		for (k = 0; k < 10 && *p == '&'; k += 2) {
			if (!strncmp(p, ent[k], strlen(ent[k]))) {
				dst[i++] = ent[k + 1][0];
				p += strlen(ent[k]) - 1;
				done = 1;
				break;
			}
		}
		if (!done)
			dst[i++] = *p;
	}
	dst[i] = 0;
	return 1;
}

/* Copies attribute name of the tag that starts at tag to dst. */
static int attr(const char *tag, const char *name, char *dst, size_t size)
{
	char key[64];
	const char *close = tag ? strchr(tag, '>') : NULL, *p, *q;
	dst[0] = 0;
	snprintf(key, sizeof key, " %s=\"", name);
	if (!close || !(p = strstr(tag, key)) || p > close)
		return 0;
	p += strlen(key);
	q = strchr(p, '"');
	if (!q || (size_t)(q - p) >= size)
		return 0;
	memcpy(dst, p, q - p);
	dst[q - p] = 0;
	return 1;
}

/* Appends s to dst, escaped for XML. */
static void escape(char *dst, size_t size, const char *s)
{
	size_t i = strlen(dst);
	for (; s && *s && i + 7 < size; s++) {
		const char *e = *s == '&' ? "&amp;" : *s == '<' ? "&lt;" : *s == '>' ? "&gt;"
			: *s == '"' ? "&quot;" : *s == '\'' ? "&apos;" : NULL;
		if (e) {
			strcpy(dst + i, e);
			i += strlen(e);
		} else {
			dst[i++] = *s;
		}
	}
	dst[i] = 0;
}

static void copy_jstring(JNIEnv *env, jstring s, char *dst, size_t size)
{
	const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
	snprintf(dst, size, "%s", c ? c : "");
	if (c)
		(*env)->ReleaseStringUTFChars(env, s, c);
}

/* The String field name of obj, copied to dst ("" when null). */
static void get_field(JNIEnv *env, jobject obj, const char *name, char *dst, size_t size)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	jfieldID id = (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;");
	copy_jstring(env, (jstring)(*env)->GetObjectField(env, obj, id), dst, size);
}

static void set_field(JNIEnv *env, jobject obj, const char *name, const char *value)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	jfieldID id = (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;");
	(*env)->SetObjectField(env, obj, id, (*env)->NewStringUTF(env, value));
}

static jobject new_object(JNIEnv *env, const char *class_name, const char *sig, ...)
{
	jclass cls = (*env)->FindClass(env, class_name);
	jmethodID init = (*env)->GetMethodID(env, cls, "<init>", sig);
	va_list args;
	jobject obj;
	va_start(args, sig);
	obj = (*env)->NewObjectV(env, cls, init, args);
	va_end(args);
	return obj;
}

/* Reads the camera's media profiles into tokens; the answer is returned for the caller to free. */
static char *load_profiles(void)
{
	char *xml = call("media_service", "<trt:GetProfiles/>");
	const char *p = xml;
	token_count = 0;
	while (p && (p = find_tag(p, "Profiles")) && token_count < MAX_PROFILES) {
		if (attr(p, "token", tokens[token_count], FIELD))
			token_count++;
		p++;
	}
	return xml;
}

/* Asks the media service with body and returns the Uri of its answer (to be freed), or NULL. */
static char *media_uri(const char *body)
{
	char *xml = call("media_service", body), *uri = NULL;
	if (xml) {
		uri = malloc(1024);
		if (!tag_text(xml, NULL, "Uri", uri, 1024) || !uri[0]) {
			free(uri);
			uri = NULL;
		}
	}
	free(xml);
	return uri;
}

/* The stream URI of profile index i, or NULL. */
static char *stream_uri(int i)
{
	char body[FIELD * 2];
	if (i < 0 || i >= token_count)
		return NULL;
	snprintf(body, sizeof body, "<trt:GetStreamUri><trt:StreamSetup><tt:Stream>RTP-Unicast</tt:Stream>"
		"<tt:Transport><tt:Protocol>RTSP</tt:Protocol></tt:Transport></trt:StreamSetup>"
		"<trt:ProfileToken>%s</trt:ProfileToken></trt:GetStreamUri>", tokens[i]);
	return media_uri(body);
}

static jstring to_jstring(JNIEnv *env, char *s)
{
	jstring j = s ? (*env)->NewStringUTF(env, s) : NULL;
	free(s);
	return j;
}

JNIEXPORT jint JNICALL Java_com_mireren_rtsp_RtspClass_initEnv(JNIEnv *env, jclass cls)
{
	return curl_global_init(CURL_GLOBAL_ALL) == CURLE_OK ? 0 : -1;
}

JNIEXPORT void JNICALL Java_com_mireren_rtsp_RtspClass_exitEnv(JNIEnv *env, jclass cls)
{
	curl_global_cleanup();
}

/* Logs in with GetDeviceInformation: 0 ok, -2 on 401, curl's code when the transport fails, -1 else. */
JNIEXPORT jint JNICALL Java_com_mireren_rtsp_RtspClass_rtspProbe(JNIEnv *env, jclass cls,
		jstring ip, jstring user, jstring pass)
{
	struct buf out;
	long status;
	int rc;
	pthread_mutex_lock(&lock);
	copy_jstring(env, ip, cam_ip, FIELD);
	copy_jstring(env, user, cam_user, FIELD);
	copy_jstring(env, pass, cam_pass, FIELD);
	token_count = 0;
	rc = soap("device_service", "<tds:GetDeviceInformation/>", &out, &status);
	free(out.data);
	pthread_mutex_unlock(&lock);
	if (rc != CURLE_OK)
		return rc;
	return status == 200 ? 0 : status == 401 ? -2 : -1;
}

/* Fills rtspData.rtspStreamData with one entry per profile, and returns rtspData. */
JNIEXPORT jobject JNICALL Java_com_mireren_rtsp_RtspClass_getUrl(JNIEnv *env, jclass cls, jobject data)
{
	jfieldID list_id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, data),
		"rtspStreamData", "Ljava/util/ArrayList;");
	jobject list = (*env)->GetObjectField(env, data, list_id);
	jmethodID add = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/ArrayList"),
		"add", "(Ljava/lang/Object;)Z");
	char *xml;
	const char *p;
	int i;
	pthread_mutex_lock(&lock);
	xml = load_profiles();
	for (i = 0, p = xml; i < token_count && (p = find_tag(p, "Profiles")); i++) {
		const char *next = find_tag(p + 1, "Profiles");
		char value[FIELD], *uri = stream_uri(i);
		jobject stream = new_object(env, "com/mireren/rtsp/RtspData$RtspStreamData", "()V");
		tag_text(p, next, "Width", value, FIELD);
		set_field(env, stream, "strWidth", value);
		tag_text(p, next, "Height", value, FIELD);
		set_field(env, stream, "strHeight", value);
		tag_text(p, next, "Encoding", value, FIELD);
		set_field(env, stream, "strEncoding", value);
		set_field(env, stream, "strUrl", uri ? uri : "");
		free(uri);
		(*env)->CallBooleanMethod(env, list, add, stream);
		p++;
	}
	free(xml);
	pthread_mutex_unlock(&lock);
	return data;
}

JNIEXPORT jstring JNICALL Java_com_mireren_rtsp_RtspClass_getStreamUrl(JNIEnv *env, jclass cls, jint type)
{
	char *uri;
	pthread_mutex_lock(&lock);
	uri = stream_uri(type);
	pthread_mutex_unlock(&lock);
	return to_jstring(env, uri);
}

/* The snapshot URI of profile 0, reading the profiles first when no stream list was fetched. */
JNIEXPORT jstring JNICALL Java_com_mireren_rtsp_RtspClass_GetSnapshootUri(JNIEnv *env, jclass cls)
{
	char body[FIELD * 2], *uri = NULL;
	pthread_mutex_lock(&lock);
	if (token_count == 0)
		free(load_profiles());
	if (token_count > 0) {
		snprintf(body, sizeof body, "<trt:GetSnapshotUri><trt:ProfileToken>%s</trt:ProfileToken>"
			"</trt:GetSnapshotUri>", tokens[0]);
		uri = media_uri(body);
	}
	pthread_mutex_unlock(&lock);
	return to_jstring(env, uri);
}

/* The camera's OSDs as OsdManagement objects, or null when it has none to give. */
JNIEXPORT jobjectArray JNICALL Java_com_mireren_rtsp_RtspClass_GetOSDs(JNIEnv *env, jclass cls)
{
	jclass osd_class = (*env)->FindClass(env, "com/hello/jnitest/DevInfo/OsdManagement");
	jobject items[32];
	jobjectArray result = NULL;
	const char *p;
	char *xml;
	int n = 0, i;
	pthread_mutex_lock(&lock);
	xml = call("media_service", "<trt:GetOSDs/>");
	for (p = xml; p && (p = find_tag(p, "OSDs")) && n < 32; p++) {
		const char *next = find_tag(p + 1, "OSDs"), *text = find_tag(p, "TextString"), *pos;
		char value[1024];
		jobject osd = new_object(env, "com/hello/jnitest/DevInfo/OsdManagement", "(Z)V", JNI_FALSE);
		if (attr(p, "token", value, sizeof value))
			set_field(env, osd, "token", value);
		if (text && (!next || text < next)) {
			tag_text(text, next, "Type", value, sizeof value);
			set_field(env, osd, "TextStringType", value);
			if (tag_text(text, next, "FontSize", value, sizeof value))
				set_field(env, osd, "FontSize", value);
			tag_text(text, next, "PlainText", value, sizeof value);
			set_field(env, osd, "PlainText", value);
		}
		pos = find_tag(p, "Pos");
		if (pos && (!next || pos < next)) {
			if (attr(pos, "x", value, sizeof value))
				set_field(env, osd, "x", value);
			if (attr(pos, "y", value, sizeof value))
				set_field(env, osd, "y", value);
		}
		items[n++] = osd;
	}
	if (xml) {
		result = (*env)->NewObjectArray(env, n, osd_class, NULL);
		for (i = 0; i < n; i++)
			(*env)->SetObjectArrayElement(env, result, i, items[i]);
	}
	free(xml);
	pthread_mutex_unlock(&lock);
	return result;
}

/* How many text and date OSDs the camera takes, and its font size range. */
JNIEXPORT jobject JNICALL Java_com_mireren_rtsp_RtspClass_GetOSDOptions(JNIEnv *env, jclass cls)
{
	jobject options = NULL;
	char value[FIELD], *xml;
	const char *max, *sizes;
	pthread_mutex_lock(&lock);
	xml = call("media_service", "<trt:GetOSDOptions/>");
	if (xml) {
		options = new_object(env, "com/hello/jnitest/DevInfo/OsdOptions", "()V");
		max = find_tag(xml, "MaximumNumberOfOSDs");
		if (attr(max, "PlainText", value, FIELD))
			set_field(env, options, "PlainTextNum", value);
		if (attr(max, "DateAndTime", value, FIELD))
			set_field(env, options, "DateAndTimeNum", value);
		sizes = find_tag(xml, "FontSizeRange");
		if (tag_text(sizes, NULL, "Min", value, FIELD))
			set_field(env, options, "FontSizeRangeMin", value);
		if (tag_text(sizes, NULL, "Max", value, FIELD))
			set_field(env, options, "FontSizeRangeMax", value);
	}
	free(xml);
	pthread_mutex_unlock(&lock);
	return options;
}

/* Sends osd as tt:OSD with operation (CreateOSD or SetOSD); time types carry no plain text. */
static void send_osd(JNIEnv *env, jobject osd, const char *operation, int time_type)
{
	char token[FIELD], type[FIELD], text[1024], size[FIELD], x[FIELD], y[FIELD], body[4096] = "";
	get_field(env, osd, "token", token, FIELD);
	get_field(env, osd, "TextStringType", type, FIELD);
	get_field(env, osd, "PlainText", text, sizeof text);
	get_field(env, osd, "FontSize", size, FIELD);
	get_field(env, osd, "x", x, FIELD);
	get_field(env, osd, "y", y, FIELD);
	snprintf(body, sizeof body, "<trt:%s><trt:OSD token=\"", operation);
	escape(body, sizeof body, token);
	snprintf(body + strlen(body), sizeof body - strlen(body), "\"><tt:Type>Text</tt:Type><tt:Position>"
		"<tt:Type>Custom</tt:Type><tt:Pos x=\"%s\" y=\"%s\"/></tt:Position><tt:TextString><tt:Type>%s"
		"</tt:Type><tt:FontSize>%s</tt:FontSize>", x, y, time_type ? type : "Plain", size);
	if (time_type) {
		strncat(body, "<tt:DateFormat>yyyy/MM/dd</tt:DateFormat><tt:TimeFormat>HH:mm:ss</tt:TimeFormat>",
			sizeof body - strlen(body) - 1);
	} else {
		strncat(body, "<tt:PlainText>", sizeof body - strlen(body) - 1);
		escape(body, sizeof body, text);
		strncat(body, "</tt:PlainText>", sizeof body - strlen(body) - 1);
	}
	snprintf(body + strlen(body), sizeof body - strlen(body), "</tt:TextString></trt:OSD></trt:%s>", operation);
	pthread_mutex_lock(&lock);
	free(call("media_service", body));
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_mireren_rtsp_RtspClass_CreateOSD(JNIEnv *env, jclass cls, jobject osd)
{
	send_osd(env, osd, "CreateOSD", 0);
}

JNIEXPORT void JNICALL Java_com_mireren_rtsp_RtspClass_SetOsd(JNIEnv *env, jclass cls, jobject osd)
{
	send_osd(env, osd, "SetOSD", 0);
}

JNIEXPORT void JNICALL Java_com_mireren_rtsp_RtspClass_SetOsdDateAndTime(JNIEnv *env, jclass cls, jobject osd)
{
	send_osd(env, osd, "SetOSD", 1);
}

/* 2: factory reset, 3: reboot; "success" when the camera took it, else "false". */
JNIEXPORT jstring JNICALL Java_com_mireren_rtsp_RtspClass_DevMaintenance(JNIEnv *env, jclass cls, jint reset)
{
	const char *body = reset == 2
		? "<tds:SetSystemFactoryDefault><tds:FactoryDefault>Hard</tds:FactoryDefault></tds:SetSystemFactoryDefault>"
		: reset == 3 ? "<tds:SystemReboot/>" : NULL;
	char *xml = NULL;
	int ok;
	pthread_mutex_lock(&lock);
	if (body)
		xml = call("device_service", body);
	pthread_mutex_unlock(&lock);
	ok = xml != NULL;
	free(xml);
	return (*env)->NewStringUTF(env, ok ? "success" : "false");
}

/* SetUser with the given name, password and level; "success" or "false". */
JNIEXPORT jstring JNICALL Java_com_mireren_rtsp_RtspClass_ModifyUser(JNIEnv *env, jclass cls, jobject user)
{
	char name[FIELD], pass[FIELD], level[FIELD], body[2048] = "<tds:SetUser><tds:User><tt:Username>", *xml;
	int ok;
	get_field(env, user, "userName", name, FIELD);
	get_field(env, user, "passWord", pass, FIELD);
	get_field(env, user, "userLevel", level, FIELD);
	escape(body, sizeof body, name);
	strncat(body, "</tt:Username><tt:Password>", sizeof body - strlen(body) - 1);
	escape(body, sizeof body, pass);
	strncat(body, "</tt:Password><tt:UserLevel>", sizeof body - strlen(body) - 1);
	escape(body, sizeof body, level);
	strncat(body, "</tt:UserLevel></tds:User></tds:SetUser>", sizeof body - strlen(body) - 1);
	pthread_mutex_lock(&lock);
	xml = call("device_service", body);
	pthread_mutex_unlock(&lock);
	ok = xml != NULL;
	free(xml);
	return (*env)->NewStringUTF(env, ok ? "success" : "false");
}

/* The camera's local date and time, its time zone and how its time is set. */
JNIEXPORT jobject JNICALL Java_com_mireren_rtsp_RtspClass_GetDevTime(JNIEnv *env, jclass cls)
{
	static const char *names[][2] = { { "Year", "year" }, { "Month", "month" }, { "Day", "day" },
		{ "Hour", "hour" }, { "Minute", "minute" }, { "Second", "second" },
		{ "TZ", "timeZone" }, { "DateTimeType", "timeSetting" } };
	jobject time = NULL;
	char value[FIELD], *xml;
	const char *local;
	int i;
	pthread_mutex_lock(&lock);
	xml = call("device_service", "<tds:GetSystemDateAndTime/>");
	if (xml) {
		local = find_tag(xml, "LocalDateTime");
		time = new_object(env, "com/hello/jnitest/DevInfo/Time", "()V");
		for (i = 0; i < 8; i++) {
			tag_text(i < 6 && local ? local : xml, NULL, names[i][0], value, FIELD);
			set_field(env, time, names[i][1], value);
		}
	}
	free(xml);
	pthread_mutex_unlock(&lock);
	return time;
}
