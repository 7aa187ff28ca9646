// Stand-in for the two servers the app talks to and that can't be had here: the stations API
// (ConstantApi.baseUrl, every ApiRequest endpoint) and the country-by-address lookup
// (ConstantApi.countryApiUrl, `json`). It also serves each station's stream as endless generated
// WAV audio. Data: stations.json beside this file (a classpath resource).
package radio.stub.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.PI
import kotlin.math.sin

class StationsServer private constructor(
    private val server: HttpServer,
    private val executor: ExecutorService,
    private val data: Data
) {
    /** The stations API root (ends with "/"); station URLs are `<baseUrl>stream/<id>`. */
    val baseUrl: String = "http://127.0.0.1:${server.address.port}/"

    /** The country lookup root: `<countryUrl>json`. */
    val countryUrl: String = "${baseUrl}geo/"

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private class Data(
        val apiKey: String,
        val pageSize: Int,
        val addresses: Map<String, String>,
        val countries: List<Country>,
        val stations: List<Station>
    )

    private class Country(val name: String, val code: String)
    private class Station(val id: String, val name: String, val tags: String, val countrycode: String, val votes: Int)

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val method = exchange.requestMethod
            val query = query(exchange.requestURI.rawQuery)
            when {
                path == "/geo/json" -> lookupCountry(exchange)
                path.startsWith("/stream/") -> stream(exchange, path.removePrefix("/stream/"))
                !path.startsWith("/api/") -> send(exchange, 404, error("not found"))
                exchange.requestHeaders.getFirst("Authorization") != data.apiKey ->
                    send(exchange, 401, error("unauthorized"))
                path == "/api/countries" && method == "GET" -> send(exchange, 200, countries())
                path == "/api/stations/top-vote" && method == "GET" ->
                    send(exchange, 200, page(data.stations.sortedByDescending { it.votes }.take(data.pageSize), 1))
                path == "/api/stations/country" && method == "GET" -> {
                    val page = query["page"]?.firstOrNull()?.toIntOrNull() ?: 1
                    send(exchange, 200, page(ofCountry(query["country"]?.firstOrNull()), page))
                }
                path == "/api/stations/country" && method == "POST" -> {
                    val q = query["q"]?.firstOrNull().orEmpty().lowercase()
                    val found = ofCountry(query["country"]?.firstOrNull())
                        .filter { it.name.lowercase().contains(q) || it.tags.lowercase().contains(q) }
                    send(exchange, 200, all(found))
                }
                path == "/api/stations" && method == "GET" -> send(exchange, 200, all(data.stations))
                path == "/api/stations" && method == "POST" -> {
                    val ids = query["ids"].orEmpty()
                    send(exchange, 200, all(data.stations.filter { it.id in ids }))
                }
                else -> send(exchange, 404, error("not found"))
            }
        } catch (e: IOException) {
            // the client went away
        } finally {
            exchange.close()
        }
    }

    // Stations of a country given by name or code; an unknown or missing country has none.
    private fun ofCountry(country: String?): List<Station> {
        val code = data.countries.firstOrNull {
            it.name.equals(country, true) || it.code.equals(country, true)
        }?.code ?: return emptyList()
        return data.stations.filter { it.countrycode == code }
    }

    private fun countries(): String = gson.toJson(data.countries.map { country ->
        mapOf(
            "name" to country.name,
            "code" to country.code,
            "stationcount" to data.stations.count { it.countrycode == country.code }
        )
    })

    private fun page(stations: List<Station>, page: Int): String {
        val totalPages = (stations.size + data.pageSize - 1) / data.pageSize
        val from = ((page - 1) * data.pageSize).coerceIn(0, stations.size)
        return listJson(stations.subList(from, (from + data.pageSize).coerceAtMost(stations.size)), totalPages)
    }

    private fun all(stations: List<Station>) = listJson(stations, if (stations.isEmpty()) 0 else 1)

    private fun listJson(stations: List<Station>, totalPages: Int): String = gson.toJson(
        mapOf("totalPages" to totalPages, "stations" to stations.map { station ->
            mapOf(
                "id" to station.id,
                "name" to station.name,
                "favicon" to "",
                "url" to "${baseUrl}stream/${station.id}",
                "tags" to station.tags,
                "country" to data.countries.firstOrNull { it.code == station.countrycode }?.name.orEmpty(),
                "countrycode" to station.countrycode,
                "votes" to station.votes
            )
        })
    )

    // Answers like ip-api.com: status, country and countryCode of the caller's address.
    private fun lookupCountry(exchange: HttpExchange) {
        val address = exchange.remoteAddress.address.hostAddress
        // Only addresses listed in the data's addresses map resolve to a country in this stub, so
        // every other caller gets status fail with the message "unknown address". ip-api.com
        // instead locates any public address and fails only on private, reserved or invalid ones,
        // with messages such as "private range" or "reserved range".
        val country = data.countries.firstOrNull { it.code == data.addresses[address] }
        val body = if (country == null) {
            mapOf("status" to "fail", "message" to "unknown address", "query" to address)
        } else {
            // A success body here holds only status, country, countryCode and query, while
            // ip-api.com's default answer also carries fields such as region, city, lat, lon,
            // timezone and isp.
            mapOf("status" to "success", "country" to country.name, "countryCode" to country.code, "query" to address)
        }
        send(exchange, 200, gson.toJson(body))
    }

    // Endless 8 kHz mono 16-bit PCM WAV: a tone of the station's own pitch, three seconds at
    // once and then in real time, until the client goes away or the server stops.
    private fun stream(exchange: HttpExchange, id: String) {
        val station = data.stations.firstOrNull { it.id == id }
        if (station == null) {
            send(exchange, 404, error("no such station"))
            return
        }
        val second = toneSecond(330 + data.stations.indexOf(station) % 8 * 55)
        exchange.responseHeaders.add("Content-Type", "audio/wav")
        exchange.sendResponseHeaders(200, 0)
        val out = exchange.responseBody
        out.write(wavHeader())
        repeat(3) { out.write(second) }
        out.flush()
        val slice = second.size / 10
        var offset = 0
        try {
            while (true) {
                Thread.sleep(100)
                out.write(second, offset, slice)
                out.flush()
                offset = (offset + slice) % second.size
            }
        } catch (e: InterruptedException) {
            // the server stops
        }
    }

    private fun send(exchange: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun error(message: String) = gson.toJson(mapOf("error" to message))

    companion object {
        private val gson = Gson()
        private const val SAMPLE_RATE = 8000

        fun start(port: Int = 0): StationsServer {
            val data = StationsServer::class.java.getResourceAsStream("stations.json")!!.use {
                gson.fromJson(InputStreamReader(it, Charsets.UTF_8), Data::class.java)
            }
            val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val executor = Executors.newCachedThreadPool { runnable ->
                Thread(runnable, "stations-server").apply { isDaemon = true }
            }
            val stationsServer = StationsServer(httpServer, executor, data)
            httpServer.createContext("/") { stationsServer.handle(it) }
            httpServer.executor = executor
            httpServer.start()
            return stationsServer
        }

        /** Starts a server and points the app's RequestMaker at it. */
        fun startForApp(): StationsServer {
            val server = start()
            System.setProperty("radio.api.baseUrl", server.baseUrl)
            System.setProperty("radio.api.countryUrl", server.countryUrl)
            return server
        }

        private fun query(rawQuery: String?): Map<String, List<String>> =
            rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.map {
                val parts = it.split("=", limit = 2)
                URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
            }.groupBy({ it.first }, { it.second })

        // The sizes say "as long as it can be": an endless stream has no length.
        private fun wavHeader(): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(-1); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
            putInt(SAMPLE_RATE); putInt(SAMPLE_RATE * 2); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(-1)
        }.array()

        private fun toneSecond(frequency: Int): ByteArray {
            val buffer = ByteBuffer.allocate(SAMPLE_RATE * 2).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0 until SAMPLE_RATE) {
                buffer.putShort((sin(2 * PI * frequency * i / SAMPLE_RATE) * 4000).toInt().toShort())
            }
            return buffer.array()
        }
    }
}

/** Runs the stand-in server until stopped: optional argument, the port (default 8080). */
fun main(args: Array<String>) {
    val server = StationsServer.start(args.firstOrNull()?.toInt() ?: 8080)
    println("stations API: ${server.baseUrl}  country lookup: ${server.countryUrl}")
    println("run the app with -Dradio.api.baseUrl=${server.baseUrl} -Dradio.api.countryUrl=${server.countryUrl}")
    Thread.currentThread().join()
}
