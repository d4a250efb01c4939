// Stand-in for the product-lookup web service that RetrofitClient calls (it can't be reached
// here): a small local HTTP server answering GET <base>/lookup?upc=<code> from products.json, in
// the JSON shape that ProductResponse, Item and Offer read. An unknown code gets no items.
// Start: see README ("Product lookup server"); point the app at it with -DproductLookupUrl.
package productlookup

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class ProductLookupServer(products: File, port: Int = 0) {
    private val items: JsonObject = Gson().fromJson(products.readText(), JsonObject::class.java)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The base URL to give RetrofitClient, ending in a slash. */
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/lookup") { exchange ->
            val upc = exchange.requestURI.rawQuery.orEmpty().split("&")
                .map { it.split("=", limit = 2) }
                .firstOrNull { it[0] == "upc" }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }
            val found = upc?.let { items.get(it) }
            val body = JsonObject().apply {
                addProperty("code", "OK")
                addProperty("total", if (found == null) 0 else 1)
                addProperty("offset", 0)
                add("items", com.google.gson.JsonArray().apply { found?.let { add(it) } })
            }.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8089
    val server = ProductLookupServer(File(args.getOrNull(1) ?: "stubs/productlookup/products.json"), port).start()
    println("Product lookup server at ${server.baseUrl}")
}
